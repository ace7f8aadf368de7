/*
 * Assigns BusinessResultActivity's toolbar and businessView fields from the root view and nulls
 * them on unbind. A missing id or a view of the wrong type fails when the binding is constructed.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.business.BusinessView;

public class BusinessResultActivity_ViewBinding implements Unbinder {
    private BusinessResultActivity target;

    public BusinessResultActivity_ViewBinding(BusinessResultActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.businessView = Utils.findRequiredViewAsType(source, R.id.business_view, "field 'businessView'", BusinessView.class);
    }

    @Override
    public void unbind() {
        BusinessResultActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.businessView = null;
    }
}
