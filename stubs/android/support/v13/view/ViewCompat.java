// Stand-in of support-v13 (not served): its ViewCompat is support-v4's ViewCompat.
package android.support.v13.view;

public class ViewCompat extends android.support.v4.view.ViewCompat {
}
