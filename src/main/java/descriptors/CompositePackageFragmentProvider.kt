/*
 * Answers package queries over a fixed collection of fragments and scans all of them on every
 * call. Exact FqName matches give a package's fragments, and names exactly one level down give its
 * subpackages.
 */
package descriptors

import tb.FqName
import tb.Name

class CompositePackageFragmentProvider(
    private val packageFragments: Collection<PackageFragmentDescriptor>
) : PackageFragmentProvider {

    /**
     * Keeps the input order and returns an empty list when no fragment has exactly this name.
     */
    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
        val arrayList = ArrayList<PackageFragmentDescriptor>()
        val iterator: Iterator<*> = packageFragments.iterator()
        while (iterator.hasNext()) {
            val packageFragmentDescriptor = iterator.next() as PackageFragmentDescriptor
            if (packageFragmentDescriptor.fqName == fqName) {
                arrayList.add(packageFragmentDescriptor)
            }
        }
        return arrayList
    }

    /**
     * A package held by several fragments is returned once per fragment, because the result is not
     * deduplicated.
     */
    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        return packageFragments.asSequence()
            .map(PackageFqNameMapper)
            .filter(PackageFqNameFilter(fqName))
            .toList()
    }

    private object PackageFqNameMapper : (PackageFragmentDescriptor) -> FqName {
        override fun invoke(fragment: PackageFragmentDescriptor): FqName {
            return fragment.fqName
        }
    }

    private class PackageFqNameFilter(private val fqName: FqName) : (FqName) -> Boolean {

        override fun invoke(packageName: FqName): Boolean {
            return isDirectChildOf(packageName)
        }

        /**
         * Only names one level below fqName pass. For a.b, a.b.c passes, but a.b.c.d and a.b do
         * not. The root is tested before parent() is called.
         */
        fun isDirectChildOf(packageName: FqName): Boolean {
            return !packageName.isRoot && packageName.parent() == fqName
        }
    }
}
