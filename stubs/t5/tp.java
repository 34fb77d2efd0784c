// Stand-in for the ads SDK's internal request data carried by an ad request.
package t5;

public class tp {
}
