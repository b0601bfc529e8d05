/*
 * Lets an owner react once a company picture has been deleted.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.CompanyPicModel;

public interface CompanyPicCallback {
    void onPicDeleted(CompanyPicModel picModel);
}
