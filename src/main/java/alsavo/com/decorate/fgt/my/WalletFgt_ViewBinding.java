/*
 * Connects WalletFgt's rv and sml fields to the views with those ids in the source view, and
 * unbinds by setting both fields and its own target reference to null.
 */
package alsavo.com.decorate.fgt.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class WalletFgt_ViewBinding implements Unbinder {
  private WalletFgt target;

  @UiThread
  public WalletFgt_ViewBinding(WalletFgt target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFgt target = this.target;
    // The target is cleared on the first unbind, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;
  }
}
