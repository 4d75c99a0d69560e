/*
 * Holds a classifier, its type arguments and an optional enclosing ClassifierTypeInfo, so nested
 * types form a chain.
 */
package descriptors

import ic.TypeProjection

class ClassifierTypeInfo(
    val classifierDescriptor: ClassifierDescriptor,
    val arguments: List<TypeProjection>,
    val outerType: ClassifierTypeInfo?
)
