/*
 * Handles the color picker dialog's transparency seek bar. On each move it updates the percentage
 * label, rewrites the alpha of every preset color and refreshes the adapter, restyles each shade
 * panel's border and check image, and finally updates the dialog's current color. For example,
 * progress 0 gives alpha 255 (opaque) and progress 255 gives alpha 0.
 */
package com.jaredrummler.android.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.Locale;

import calvora.italiantofrenchtranslator.R;

/**
 * Each change applies the new alpha to every entry of adapter.colors, to each child panel of
 * shadesLayout, and to color, always keeping their RGB channels.
 */
public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerDialog picker;

    public AlphaSeekBarListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar measures transparency, so alpha runs opposite to progress.
        int transparency = 255 - progress;
        // The label shows progress as a truncated percentage of 255, so progress 128 shows 50%.
        this.picker.transparencyPercText.setText(String.format(Locale.ENGLISH, "%d%%", (int) (progress * 100.0 / 255.0)));
        for (int r = 0; r < this.picker.adapter.colors.length; r++) {
            int abgr = this.picker.adapter.colors[r];
            int red = Color.red(abgr);
            int green = Color.green(abgr);
            int blue = Color.blue(abgr);
            this.picker.adapter.colors[r] = Color.argb(transparency, red, green, blue);
        }
        this.picker.adapter.notifyDataSetChanged();
        for (int c = 0; c < this.picker.shadesLayout.getChildCount(); c++) {
            FrameLayout container = (FrameLayout) this.picker.shadesLayout.getChildAt(c);
            ColorPanelView view = (ColorPanelView) container.findViewById(R.id.cpv_color_panel_view);
            ImageView image = (ImageView) container.findViewById(R.id.cpv_color_image_view);
            // The panel's original border color is saved in the container tag on the first change,
            // so it can be restored once alpha rises above 165.
            if (container.getTag() == null) {
                container.setTag(Integer.valueOf(view.getBorderColor()));
            }
            int color = view.getColor();
            int rgb = Color.argb(transparency, Color.red(color), Color.green(color), Color.blue(color));
            // At alpha 165 or below, the border takes the panel's color made fully opaque; above
            // that, the saved original border returns.
            view.setBorderColor(transparency <= 165 ? rgb | -16777216 : ((Integer) container.getTag()).intValue());
            // A true Boolean view tag marks the panel that shows the check image. The check turns
            // black for low alpha or light colors (luminance at least 0.65), and white otherwise.
            if (view.getTag() != null && ((Boolean) view.getTag()).booleanValue()) {
                if (transparency <= 165 || ColorUtils.calculateLuminance(rgb) >= 0.65d) {
                    image.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else {
                    image.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }
            view.setColor(rgb);
        }
        // The dialog's current color keeps its RGB channels and takes the new alpha.
        this.picker.color = Color.argb(transparency, Color.red(this.picker.color), Color.green(this.picker.color), Color.blue(this.picker.color));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
