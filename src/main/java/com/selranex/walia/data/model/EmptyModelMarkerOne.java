/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.selranex.walia.data.model;

public final class EmptyModelMarkerOne {
}
