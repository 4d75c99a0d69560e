/*
 * Type constructor for an integer literal value: it has no type parameters, is not denotable, and
 * reports the supertypes and built-ins scope passed to its constructor.
 */
package app.types;

import typesystem.TypeConstructor;
import typesystem.KotlinType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import descriptors.TypeParameterDescriptor;

import collections.CollectionUtils;

import builtins.BuiltIns;

public final class IntegerValueType implements TypeConstructor {
	
	/**
	 * Read only by toString; equality is not overridden, so instances compare by identity.
	 */
	private long value;
	private ArrayList<KotlinType> supertypes;
	private BuiltIns scope;
	
	public IntegerValueType(long value, ArrayList<KotlinType> supertypes, BuiltIns scope) {
		this.value = value;
		this.supertypes = supertypes;
		this.scope = scope;
	}
	
	@Override
	public Void getNothing() {
		return null;
	}
	
	@Override
	public List<TypeParameterDescriptor> getParameters() {
		return CollectionUtils.emptyList();
	}
	
	@Override
	public BuiltIns getScope() {
		return scope;
	}
	
	@Override
	public Collection<KotlinType> getSupertypes() {
		// Returns the stored list itself, so later changes by whoever built it show through here.
		return supertypes;
	}
	
	@Override
	public boolean isDenotable() {
		return false;
	}
	
	@Override
	public String toString() {
		return "IntegerValueType(" + value + ")";
	}
}
