/*
 * For each entry of SOUND_IDS, finds the public sound_ constant holding that id and checks that
 * SOUND_PATH at the same index is the raw resource with the constant's suffix as its name. Two
 * resource ids are also pinned to fixed values.
 */
package com.qualatia.hunterville.constants;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import com.qualatia.hunterville.R;

public class SoundConstantsTest {
	@Test
	public void eachSoundPathIsTheRawResourceOfItsSound() throws Exception {
		for (int i = 0; i < SoundConstants.SOUND_IDS.length; i++) {
			// If no constant matches an id, name stays null and the getField lookup throws, which
			// fails the test.
			String name = null;
			for (Field f : SoundConstants.class.getFields())
				if (f.getName().startsWith("sound_") && f.getInt(null) == SoundConstants.SOUND_IDS[i])
					name = f.getName().substring("sound_".length());
			assertEquals(name, R.raw.class.getField(name).getInt(null), SoundConstants.SOUND_PATH[i]);
		}
		assertEquals(0x7f050000, R.raw.bgm_longlonglongversion);
		assertEquals(0x7f050010, R.raw.menu1);
	}
}
