// Stand-in for In-App Messaging's analytics event condition: y() is the event name.
package i9;

public final class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String y() {
        return name;
    }
}
