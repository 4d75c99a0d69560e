/*
 * Looks up class descriptors by id, tests whether a package holds a name, and lists a package's
 * classes.
 */
package app.meta.resolve;

import java.util.Collection;

import naming.ClassId;
import naming.FqName;
import naming.Name;

import descriptors.ClassDescriptor;

public interface ClassResolver {
	ClassDescriptor findClass(ClassId classId);
	boolean containsName(FqName pkg, Name name);
	Collection<ClassDescriptor> getClassMembers(FqName pkg);
}
