/*
 * Holds a fixed in-memory list of Product entries, built once from device references, string and
 * drawable resources and inclusion technologies, and offers two ways to read it.
 * findProductByReference scans the list in insertion order and returns the first entry whose
 * reference is equivalent to a given string, so the order of the add calls decides which entry
 * wins when more than one would match. getProductsWithTech keeps only entries whose tech is not
 * null and returns them in a new ArrayList, so a caller changing that list leaves the catalog as
 * it is. No method in the object changes the list after it is built.
 */
package app.dialog

import com.selranex.walia.R
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.data.model.Product
import com.selranex.walia.data.model.SimonDeviceReference

/**
 * As a Kotlin object the catalog is one shared instance, and its list is built the first time the
 * object is accessed.
 */
object ProductCatalog {

    /**
     * Anonymous ArrayList subclass whose init block fills the list. The field is private, so the
     * two functions below are the only way callers reach the entries.
     */
    private val products: ArrayList<Product> = object : ArrayList<Product>() {
        // The order of these add calls is also the order getProductsWithTech returns. It is the
        // search order of findProductByReference, so an earlier entry shadows a later one whose
        // reference would also match.
        init {
            // This is the only entry that passes null in the fourth argument, where every other
            // entry passes an InclusionTechType, and it uses R.string.empty as its name resource.
            // If that argument backs tech, a lookup can find this entry but getProductsWithTech
            // leaves it out.
            add(Product(null, SimonDeviceReference.S_100_ULTRASCHUKO, R.string.empty, null))
            add(
                Product(
                    R.drawable.ic_10002034_130, SimonDeviceReference.S_100_SWITCH,
                    R.string.product_name_1000X034_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002035_130, SimonDeviceReference.S_100_MASTER_SWITCH,
                    R.string.product_name_1000X035_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002037_130, SimonDeviceReference.S_100_MASTER_SWITCH_DOUBLE_BLINDS,
                    R.string.product_name_10002037_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002036_130, SimonDeviceReference.S_100_MASTER_SWITCH_DOUBLE_SALUTE,
                    R.string.product_name_10002036_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002038_130, SimonDeviceReference.S_100_MASTER_SWITCH_DOUBLE_CUSTOM,
                    R.string.product_name_10002038_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002135_130, SimonDeviceReference.S_100_BATTERY_MASTER_SWITCH,
                    R.string.product_name_1000X135_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002041_130, SimonDeviceReference.S_100_SOCKET,
                    R.string.product_name_10002041_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10021108_130, SimonDeviceReference.S_100_SOCKET_KIT,
                    R.string.product_name_10021108_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002080_130, SimonDeviceReference.S_100_BLINDS,
                    R.string.product_name_1000X080_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002081_130, SimonDeviceReference.S_100_MASTER_BLINDS,
                    R.string.product_name_1000X081_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002181_130, SimonDeviceReference.S_100_BATTERY_MASTER_BLINDS,
                    R.string.product_name_1000X181_XXX, InclusionTechType.ZWAVE
                )
            )
            // Several entries, this one included, pass null as the first argument where others
            // pass a drawable resource, so that value can be null for a catalog entry.
            add(
                Product(
                    null, SimonDeviceReference.S_100_SLATS,
                    R.string.product_name_1000X082_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_MASTER_SLATS,
                    R.string.product_name_1000X083_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002020_130, SimonDeviceReference.S_100_DIMMER,
                    R.string.product_name_1000X020_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_10002021_130, SimonDeviceReference.S_100_MASTER_DIMMER,
                    R.string.product_name_1000X021_X3X, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_THERMOSTAT,
                    R.string.product_name_1000081X_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_FLOOD_SENSOR,
                    R.string.product_name_10002860_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_SMOKE_SENSOR,
                    R.string.product_name_10002862_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_GAS_SENSOR,
                    R.string.product_name_10002861_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_OPEN_DOOR_SENSOR,
                    R.string.product_name_10002214_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_MOTION_SENSOR,
                    R.string.product_name_10002343_XXX, InclusionTechType.ZWAVE
                )
            )
            // From here most entries use BLE_APNS instead of ZWAVE. The solenoid valve and
            // repeater socket that follow are still ZWAVE, so the technology is set per entry and
            // not by position in the list.
            add(
                Product(
                    R.drawable.ic_10002890_039, SimonDeviceReference.S_100_DIN_SWITCH,
                    R.string.product_name_10002890_XXX, InclusionTechType.BLE_APNS
                )
            )
            // This drawable is shared with the S_200_SWITCH_MICRO_MODULE entry further down, so
            // entries can reuse a drawable.
            add(
                Product(
                    R.drawable.ic_10002892, SimonDeviceReference.SOLENOID_VALVE,
                    R.string.product_name_10002892_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_100_ZWAVE_REPEATER_SOCKET,
                    R.string.product_name_10002880_XXX, InclusionTechType.ZWAVE
                )
            )
            add(
                Product(
                    R.drawable.ic_21001201_090, SimonDeviceReference.S_200_SWITCH,
                    R.string.product_name_21001201_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_26_TRIPLE_SWITCH,
                    R.string.product_name_26X03201_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21011036_090, SimonDeviceReference.S_200_MASTER_SWITCH_ACTUATOR,
                    R.string.product_name_21011036_XXX, InclusionTechType.BLE_APNS
                )
            )
            // This entry and the next pass true as a fifth positional argument. Every other entry
            // leaves out a fifth argument and takes the constructor's default, except the micro
            // module entry, which sets insideWallBox by name.
            add(
                Product(
                    R.drawable.ic_21021035_090, SimonDeviceReference.S_200_MASTER_SWITCH_2_CUSTOM,
                    R.string.product_name_21021035_XXX, InclusionTechType.BLE_APNS, true
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_200_MASTER_SWITCH_4_CUSTOM,
                    R.string.product_name_21040035_XXX, InclusionTechType.BLE_APNS, true
                )
            )
            add(
                Product(
                    R.drawable.ic_21000432_090, SimonDeviceReference.S_200_SOCKET,
                    R.string.product_name_21000432_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001333_090, SimonDeviceReference.S_200_BLINDS,
                    R.string.product_name_2100X333_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001133_090, SimonDeviceReference.S_200_MASTER_BLINDS,
                    R.string.product_name_21001133_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_200_SLATS,
                    R.string.product_name_21001360_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_200_MASTER_SLATS,
                    R.string.product_name_21000233_XXX, InclusionTechType.BLE_APNS
                )
            )
            // The three dimmer entries from here share one drawable but each has its own reference
            // and name resource. Only the reference tells them apart in a lookup.
            add(
                Product(
                    R.drawable.ic_21001321_090, SimonDeviceReference.S_200_DIMMER_3H,
                    R.string.product_name_2100X321_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001321_090, SimonDeviceReference.S_200_DIMMER_DALI,
                    R.string.product_name_21001316_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001321_090, SimonDeviceReference.S_200_DIMMER_1_10,
                    R.string.product_name_21001317_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001314_090, SimonDeviceReference.S_200_DIMMER_PWM,
                    R.string.product_name_21001314_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    R.drawable.ic_21001121_090, SimonDeviceReference.S_200_MASTER_DIMMER_ACTUATOR,
                    R.string.product_name_21001121_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_200_THERMOSTAT_HEATING,
                    R.string.product_name_21000811_XXX, InclusionTechType.BLE_APNS
                )
            )
            add(
                Product(
                    null, SimonDeviceReference.S_200_THERMOSTAT_RADIATING_FLOOR,
                    R.string.product_name_21000812_XXX, InclusionTechType.BLE_APNS
                )
            )
            // Sets insideWallBox to true by name and reuses the solenoid valve's drawable with its
            // own reference and name resource.
            add(
                Product(
                    R.drawable.ic_10002892, SimonDeviceReference.S_200_SWITCH_MICRO_MODULE,
                    R.string.product_name_21002893_XXX, InclusionTechType.BLE_APNS, insideWallBox = true
                )
            )
            // This is the last of the forty-four entries, so a lookup checks it last. It is
            // returned only if no earlier entry's reference is equivalent to the query.
            add(
                Product(
                    null, SimonDeviceReference.EVC,
                    R.string.product_name_065XXXX_XXX, InclusionTechType.BLE_APNS
                )
            )
        }
    }

    /**
     * Returns the first catalog entry whose reference reports equivalence to the given string, or
     * null when the string is empty or nothing matches. For example, if the references of both the
     * fifth and ninth entries were equivalent to ref, the fifth would be returned and the ninth
     * never checked.
     */
    fun findProductByReference(ref: String): Product? {
        var found: Product? = null
        // An empty ref skips the scan and yields null, so isEquivalentToReference is never called
        // from here with an empty string.
        if (ref.isNotEmpty()) {
            // A linear scan in insertion order over the whole list. The cost grows with each added
            // entry, and no index or map sits in front of it.
            for (product in products) {
                // The equivalence check is called on the entry's reference with the query string
                // as argument. The break keeps the earliest match rather than letting a later one
                // overwrite it.
                if (product.reference.isEquivalentToReference(ref)) {
                    found = product
                    break
                }
            }
        }
        // A null result covers both an empty ref and a ref that matched nothing, so callers cannot
        // tell these two cases apart from the return value alone.
        return found
    }

    // Only products that have an inclusion technology.
    fun getProductsWithTech(): ArrayList<Product> = products.filter { it.tech != null }.toCollection(ArrayList())
}
