// Stand-in for Firebase In-App Messaging: a message handed to developer listeners.
package model;

public class MessageModel {
}
