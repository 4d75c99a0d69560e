package app.dialog

/**
 * Copies the lists that the API models keep as Realm lists into the ArrayLists the screens use.
 */
object ApiErrorHelper {
    /**
     * A null list gives an empty one. Order is kept.
     */
    fun <T> toArrayList(list: List<T>?): ArrayList<T> = list?.toCollection(ArrayList()) ?: arrayListOf()
}
