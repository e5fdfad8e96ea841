// Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the base class of
// the stored models. save() inserts the object as a row of the table named after its class, or
// updates its row when it was saved or loaded before.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id in the table; 0 while not saved. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        return LitePal.saveModel(this);
    }
}
