/*
 * Base for parcelable list items that expose an icon, a name and a virus type; getSummary defaults
 * to a fixed string resource that subclasses may replace.
 */
package com.torteren.batman.app.fc.model.data.fc11;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

public abstract class BaseAppItem implements Parcelable {
  public abstract Drawable getIcon();

  public abstract String getName();

  public String getSummary() { return ContextHolder.getContext().getString(R.string.q8); }

  public abstract String getVirusType();
}
