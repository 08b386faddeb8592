// Stand-in for Firebase In-App Messaging: the display that shows a message.
package com.google.firebase.inappmessaging;

import model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, e_2 callbacks);
}
