// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_experience_sweet_dreams_summary (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_experience_sweet_dreams_summary

import com.selranex.walia.R

/**
 * Throws NullPointerException when the fragment has no view yet or any more, or when the id is
 * absent, where Kotlin Android Extensions returns null. Kotlin Android Extensions also caches each
 * lookup per fragment and clears that cache in onDestroyView, while this stub searches the view
 * tree on every read.
 */
val androidx.fragment.app.Fragment.add_courtesy_device: android.widget.ImageView get() = view!!.findViewById(R.id.add_courtesy_device)!!
val androidx.fragment.app.Fragment.add_master_device: android.widget.ImageView get() = view!!.findViewById(R.id.add_master_device)!!
val androidx.fragment.app.Fragment.add_switched_off_device: android.widget.ImageView get() = view!!.findViewById(R.id.add_switched_off_device)!!
val androidx.fragment.app.Fragment.add_switched_on_device: android.widget.ImageView get() = view!!.findViewById(R.id.add_switched_on_device)!!
val androidx.fragment.app.Fragment.advance_configuration: android.widget.TextView get() = view!!.findViewById(R.id.advance_configuration)!!
val androidx.fragment.app.Fragment.advanced_layout: android.widget.LinearLayout get() = view!!.findViewById(R.id.advanced_layout)!!
val androidx.fragment.app.Fragment.courtesyLightSeekBar: android.widget.SeekBar get() = view!!.findViewById(R.id.courtesyLightSeekBar)!!
val androidx.fragment.app.Fragment.courtesy_light_text: android.widget.TextView get() = view!!.findViewById(R.id.courtesy_light_text)!!
val androidx.fragment.app.Fragment.courtesy_list: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.courtesy_list)!!
val androidx.fragment.app.Fragment.default_config: android.widget.TextView get() = view!!.findViewById(R.id.default_config)!!
val androidx.fragment.app.Fragment.dimmerLayout: android.widget.LinearLayout get() = view!!.findViewById(R.id.dimmerLayout)!!
val androidx.fragment.app.Fragment.lightLevelSeekBar: android.widget.SeekBar get() = view!!.findViewById(R.id.lightLevelSeekBar)!!
val androidx.fragment.app.Fragment.light_level_text: android.widget.TextView get() = view!!.findViewById(R.id.light_level_text)!!
val androidx.fragment.app.Fragment.name_edit: android.widget.EditText get() = view!!.findViewById(R.id.name_edit)!!
val androidx.fragment.app.Fragment.remove_experience: android.widget.TextView get() = view!!.findViewById(R.id.remove_experience)!!
val androidx.fragment.app.Fragment.roomNameText: android.widget.TextView get() = view!!.findViewById(R.id.roomNameText)!!
val androidx.fragment.app.Fragment.seek_advance_conf_courtesy_light_switch_off_neg: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_courtesy_light_switch_off_neg)!!
val androidx.fragment.app.Fragment.seek_advance_conf_courtesy_light_switch_off_pos: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_courtesy_light_switch_off_pos)!!
val androidx.fragment.app.Fragment.seek_advance_conf_courtesy_light_value_neg: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_courtesy_light_value_neg)!!
val androidx.fragment.app.Fragment.seek_advance_conf_courtesy_light_value_pos: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_courtesy_light_value_pos)!!
val androidx.fragment.app.Fragment.seek_advance_conf_light_on_neg: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_light_on_neg)!!
val androidx.fragment.app.Fragment.seek_advance_conf_light_on_pos: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_light_on_pos)!!
val androidx.fragment.app.Fragment.seek_advance_conf_sleep_time_neg: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_sleep_time_neg)!!
val androidx.fragment.app.Fragment.seek_advance_conf_sleep_time_pos: android.widget.ImageView get() = view!!.findViewById(R.id.seek_advance_conf_sleep_time_pos)!!
val androidx.fragment.app.Fragment.sleepTimeSeekBar: android.widget.SeekBar get() = view!!.findViewById(R.id.sleepTimeSeekBar)!!
val androidx.fragment.app.Fragment.sleep_time_text: android.widget.TextView get() = view!!.findViewById(R.id.sleep_time_text)!!
val androidx.fragment.app.Fragment.switch_off_list: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.switch_off_list)!!
val androidx.fragment.app.Fragment.switch_on_list: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.switch_on_list)!!
val androidx.fragment.app.Fragment.trigger_list: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.trigger_list)!!
val androidx.fragment.app.Fragment.wakeUpSeekBar: android.widget.SeekBar get() = view!!.findViewById(R.id.wakeUpSeekBar)!!
val androidx.fragment.app.Fragment.wake_up_text: android.widget.TextView get() = view!!.findViewById(R.id.wake_up_text)!!
