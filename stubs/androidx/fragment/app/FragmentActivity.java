// Stand-in for androidx's FragmentActivity, which is not served here: com.yanzhenjie:permission 2.0.2's AndPermission
// passes androidx Fragment.getActivity() on as an Activity, so the class must be there when AndPermission loads
// (LoginActivity, MainActivity and UserInfoFragment call AndPermission.with(Activity)). Nothing else uses it.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
