// Stand-in for In-App Messaging's MessageType.
package com.google.firebase.inappmessaging.model;

/**
 * This enum lacks UNSUPPORTED, which the library's MessageType has.
 */
public enum MessageType {
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
