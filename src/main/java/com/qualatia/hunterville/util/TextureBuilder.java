/*
 * Writes a Java snippet for the files in one settings folder: a static Texture field per file,
 * then a loadMain body that creates each Texture from its path under settings and a scale
 * variable.
 */
package com.qualatia.hunterville.util;

import java.io.File;
import java.io.PrintStream;

public class TextureBuilder {

    public static void main(String[] args) throws Exception {
        File target = new File("/home/user/project/trunk/assets/mdpi/settings");
        // Its own output file, left there by an earlier run, is not a texture.
        String[] files = target.list((dir, name) -> !name.equals("method"));
        File result = new File(target, "method");
        if(!result.exists()) {
            result.createNewFile();
        }
        // Hyphens become underscores so names are valid identifiers; the same name is also used in
        // the asset path.
        for(int i = 0; i < files.length; i++) {
            String name = files[i].replaceAll("-", "_");
            files[i] = name;
        }
        PrintStream print = new PrintStream(result);
        for(int i = 0; i < files.length; i++) {
            print.print("public static Texture ");
            // Each file name needs a dot; the field name drops the extension, so btn-ok.png
            // becomes game_option_btn_ok.
            print.print("game_option_" + files[i].substring(0, files[i].lastIndexOf('.')));
            print.println(';');
        }

        print.println(" private static void loadMain(){");
        for(int i = 0; i < files.length; i++) {
            print.print("game_option_" + files[i].substring(0, files[i].lastIndexOf('.')));
            print.print(" = ");
            print.print("new Texture(\"");
            print.print("settings/");
            print.print(files[i]);
            print.println("\", scale);");
        }
        print.println("}");
    }
}
