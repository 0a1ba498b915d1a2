/*
 * Stores the notification position selected in SettingActivity as "Top", "Middle" or "Bottom"
 * under NotificationPosition. SettingActivity reads this value back to check the matching radio
 * button when it opens.
 */
package com.dordador.trackmycaller;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

class NotificationPositionListener implements RadioGroup.OnCheckedChangeListener{
	final SettingActivity activity;

	NotificationPositionListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked id is read from activity.positionGroup rather than from checkedId, and
		// SettingActivity registers this listener on that same group. Any other id, such as -1
		// after the group is cleared, writes nothing.
		if (activity.positionGroup.getCheckedRadioButtonId() == R.id.top)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					StartActivity.prefsName,
					activity.MODE_PRIVATE).edit();
			editor.putString("NotificationPosition", "Top");
			editor.commit();
		}
		else if(activity.positionGroup.getCheckedRadioButtonId() == R.id.middle)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					StartActivity.prefsName,
					activity.MODE_PRIVATE).edit();
			editor.putString("NotificationPosition", "Middle");
			editor.commit();
		}
		else if (activity.positionGroup.getCheckedRadioButtonId() == R.id.bottom)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					StartActivity.prefsName,
					activity.MODE_PRIVATE).edit();
			editor.putString("NotificationPosition", "Bottom");
			editor.commit();
		}
	}


}
