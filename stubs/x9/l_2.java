// Stand-in for In-App Messaging's MessageType.
package x9;

public enum l_2 {
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
