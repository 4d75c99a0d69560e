/*
 * Defines a hook that receives a type constructor's supertypes, a function to reach neighbouring
 * supertypes and a loop reporter, and returns the supertypes to keep. The ignoring implementation
 * keeps all of them and never calls the reporter.
 */
package descriptors

import ic.KotlinType
import ic.TypeConstructor

interface SupertypeLoopChecker {

    fun filterSupertypes(
        currentTypeConstructor: TypeConstructor,
        superTypes: Collection<KotlinType>,
        neighbors: (TypeConstructor) -> Iterable<KotlinType>,
        reportLoop: (KotlinType) -> Unit
    ): Collection<KotlinType>

    object IgnoringSupertypeLoopChecker : SupertypeLoopChecker {
        override fun filterSupertypes(
            currentTypeConstructor: TypeConstructor,
            superTypes: Collection<KotlinType>,
            neighbors: (TypeConstructor) -> Iterable<KotlinType>,
            reportLoop: (KotlinType) -> Unit
        ): Collection<KotlinType> {
            return superTypes
        }
    }
}
