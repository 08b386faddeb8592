// Stand-in for Firebase In-App Messaging: the display callbacks and how a message was dismissed.
package com.google.firebase.inappmessaging;

public interface e_2 {
    enum b_2 { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }
}
