/*
 * Carries the chosen grouping mode; room grouping is the default.
 */
package app.elements.group

class Grouping(
  val type: GroupingType = GroupingType.ROOMS
)
