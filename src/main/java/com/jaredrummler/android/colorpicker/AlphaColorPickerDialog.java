package com.jaredrummler.android.colorpicker;

import android.view.View;

/**
 * The library's colour picker with AlphaSeekBarListener on its transparency bar. It opens on the
 * presets, whose view holds that bar; the preference it was opened for saves the picked colour.
 */
public class AlphaColorPickerDialog extends ColorPickerDialog {

    public static void show(ColorPreferenceCompat preference, int color) {
        AlphaColorPickerDialog dialog = new AlphaColorPickerDialog();
        // A ColorPickerDialog is built only to take its argument bundle, so this subclass starts
        // from the same arguments the library would set.
        dialog.setArguments(ColorPickerDialog.newBuilder().setDialogType(TYPE_PRESETS).setShowAlphaSlider(true)
                .setColor(color).create().getArguments());
        dialog.setColorPickerDialogListener(preference);
        // The preference's own tag, so it finds the dialog again after a restart.
        dialog.show(preference.getActivity().getSupportFragmentManager(), preference.getFragmentTag());
    }

    @Override
    View createPresetsView() {
        View view = super.createPresetsView();
        // transparencySeekBar exists only after super.createPresetsView() has built the view.
        // Setting this listener replaces any listener set before.
        transparencySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        return view;
    }
}
