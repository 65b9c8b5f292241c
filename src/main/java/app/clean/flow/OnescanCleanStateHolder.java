/*
 * Presenter for a permission guide activity, which may be null; its onResume adds nothing and only
 * runs the base presenter's resume handling.
 */
package app.clean.flow;

import com.torteren.batman.app.fc.ui.PermissionGuideActivity;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class OnescanCleanStateHolder extends BasePresenter<PermissionGuideActivity> {
	public OnescanCleanStateHolder(@Nullable PermissionGuideActivity appCompatActivity) {
		super(appCompatActivity);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
