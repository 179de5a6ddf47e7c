/*
 * Runs TextureBuilder's main on a settings folder it prepares, then checks the generated file
 * named method. That file must hold one Texture field and one loader line per image, and a dash in
 * a file name must come out as an underscore. The test makes any missing folders and copies an
 * image under each name that does not exist yet. In a finally block it removes only what it added,
 * so a failed assertion still cleans up.
 */
package com.qualatia.hunterville.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TextureBuilderTest {
	/** The folder that TextureBuilder names. */
	private static final File FOLDER = new File("/home/user/project/trunk/assets/mdpi/settings");

	@Test
	public void writesAFieldAndALoaderLinePerFile() throws Exception {
		List<File> made = new ArrayList<File>();
		// Walks up to the first folder that exists, putting each missing folder at the front, so
		// made lists them from the top down.
		for (File f = FOLDER; !f.exists(); f = f.getParentFile())
			made.add(0, f);
		FOLDER.mkdirs();
		File source = new File("src/main/assets/mdpi/settings");
		List<File> copied = new ArrayList<File>();
		File method = new File(FOLDER, "method");
		try {
			for (String name : new String[] { "bt-on.png", "bg_options.png" }) {
				File copy = new File(FOLDER, name);
				// Files already present are left alone and not deleted afterwards. Every copy
				// takes the bytes of bg_options.png, since only the names are checked.
				if (!copy.exists()) {
					Files.copy(new File(source, "bg_options.png").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
					copied.add(copy);
				}
			}
			TextureBuilder.main(new String[0]);
			// A second run finds its own output file in the folder.
			TextureBuilder.main(new String[0]);
			String text = new String(Files.readAllBytes(method.toPath()));
			assertTrue(text.contains("public static Texture game_option_bt_on;"));
			assertTrue(text.contains("public static Texture game_option_bg_options;"));
			assertTrue(text.contains(" private static void loadMain(){"));
			assertTrue(text.contains("game_option_bt_on = new Texture(\"settings/bt_on.png\", scale);"));
			// Counts the folder's entries minus the method file. Each image adds two lines, and
			// two more lines hold the rest, one of them the loadMain header checked above.
			int files = FOLDER.list().length - 1;
			assertEquals("a field and a loader line per file", 2 * files + 2, text.split("\n").length);
		} finally {
			method.delete();
			for (File f : copied)
				f.delete();
			// Deletes from the deepest folder up, because File.delete fails on a folder that is
			// not empty.
			for (int i = made.size() - 1; i >= 0; i--)
				made.get(i).delete();
		}
	}
}
