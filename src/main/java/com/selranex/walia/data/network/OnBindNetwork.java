/*
 * Declares one no-argument callback, bond, returning nothing, for implementers.
 */
package com.selranex.walia.data.network;

public interface OnBindNetwork {
    void bond();

}
