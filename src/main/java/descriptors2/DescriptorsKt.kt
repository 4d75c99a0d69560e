package descriptors2

import descriptors.Descriptor
import descriptors.DescriptorVisibilities

// Returns the first descriptor with the highest visibility; descriptors whose
// visibility can't be compared with the current pick are skipped.
fun <D : Descriptor> mostVisible(descriptors: Collection<D>): D {
    // Assertions run only when the JVM enables them; otherwise an empty collection reaches the
    // final non-null assertion.
    assert(descriptors.isNotEmpty())
    var result: D? = null
    for (descriptor in descriptors) {
        if (result != null) {
            val compare = DescriptorVisibilities.compare(result.getVisibility(), descriptor.getVisibility())
            // A tie keeps the earlier pick, because only a strictly greater visibility replaces
            // it.
            if (compare == null || compare >= 0) {
                continue
            }
        }
        result = descriptor
    }
    return result!!
}
