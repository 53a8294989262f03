package brisavik.sms.e_dailyassignment.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication;

/**
 * Base of the app's screen fragments. Written in Java so that Kotlin callers can use both
 * getSharedPreferences() and the sharedPreferences property.
 */
public class BaseFragment extends Fragment {

    /** The app's preferences file ({@link AppUtils#prefName}), or null once detached. */
    @Nullable
    public SharedPreferences getSharedPreferences() {
        return getActivity() == null ? null
                : getActivity().getSharedPreferences(AppUtils.prefName, Context.MODE_PRIVATE);
    }

    /** Ignores touches on the whole screen while a request runs. */
    public void blockUI() {
        if (getActivity() != null) getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** Undoes blockUI. */
    public void accessUI() {
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** The shared ImageLoader, configured with the app's display options before first use. */
    public ImageLoader getImageLoader() {
        ImageLoader imageLoader = EDailyAssignmentApplication.Companion.getImageLoader();
        if (!imageLoader.isInited()) imageLoader.init(new ImageLoaderConfiguration.Builder(requireContext())
                .defaultDisplayImageOptions(EDailyAssignmentApplication.Companion.getOptions()).build());
        return imageLoader;
    }
}
