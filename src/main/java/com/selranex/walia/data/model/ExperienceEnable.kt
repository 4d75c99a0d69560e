/*
 * Holds a non-null ExperienceChangeEnable, created when the object is constructed.
 */
package com.selranex.walia.data.model

class ExperienceEnable{

    var changes: ExperienceChangeEnable = ExperienceChangeEnable()

}
