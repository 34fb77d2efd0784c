// Stand-in for the messaging SDK's topic operation: the topic and the operation kind (4 subscribes).
package j4;

public final class o_2 {
    public final String a;
    public final int b;

    public o_2(String topic, int kind) {
        this.a = topic;
        this.b = kind;
    }
}
