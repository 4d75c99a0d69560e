/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package com.selranex.walia.data.model;

public abstract class IconModelHelper {

}
