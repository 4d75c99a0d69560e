/*
 * Holds column keys for a model with ten columns plus the highest column index, and copy carries
 * all eleven values from one instance to another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class TenColumnInfo extends ColumnInfo {

    long maxColumnIndex;
    long firstColumnKey;
    long secondColumnKey;
    long thirdColumnKey;
    long fourthColumnKey;
    long fifthColumnKey;
    long sixthColumnKey;
    long seventhColumnKey;
    long eighthColumnKey;
    long ninthColumnKey;
    long tenthColumnKey;

    @Override
    protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
        final TenColumnInfo src = (TenColumnInfo) rawSrcColumnInfo;
        final TenColumnInfo dst = (TenColumnInfo) rawDstColumnInfo;
        dst.firstColumnKey = src.firstColumnKey;
        dst.secondColumnKey = src.secondColumnKey;
        dst.thirdColumnKey = src.thirdColumnKey;
        dst.fourthColumnKey = src.fourthColumnKey;
        dst.fifthColumnKey = src.fifthColumnKey;
        dst.sixthColumnKey = src.sixthColumnKey;
        dst.seventhColumnKey = src.seventhColumnKey;
        dst.eighthColumnKey = src.eighthColumnKey;
        dst.ninthColumnKey = src.ninthColumnKey;
        dst.tenthColumnKey = src.tenthColumnKey;
        dst.maxColumnIndex = src.maxColumnIndex;
    }


    /**
     * Passes zero to the base class, so no column details are registered here and the keys stay
     * zero until they are assigned directly or through copy.
     */
    protected TenColumnInfo() {
        super(0);
    }
}
