// Stand-in for Firebase In-App Messaging: the engagement event type.
package com.google.firebase.inappmessaging;

public enum c_2 { CLICK_EVENT_TYPE }
