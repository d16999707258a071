// Stand-in for androidx's Fragment, which is not served here: com.yanzhenjie:permission 2.0.2 names it in one
// overload of AndPermission.with, so javac needs the type to choose an overload. The app itself uses the support
// library's fragments and never calls that overload.
package androidx.fragment.app;

public class Fragment {
}
