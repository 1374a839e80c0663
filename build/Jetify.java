// Build step: rewrites the support-library references of an AAR's classes to androidx (what the
// Android build's jetifier does), so that arouter-api works with androidx fragments.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Copies each .class entry of the zip named by the first argument into the directory named by the
 * second, keeping each entry's path and rewriting the listed type names. Every other entry is left
 * out of the output.
 */
public class Jetify {
    /**
     * Keys and values are internal names with slashes, as class files use them. SimpleRemapper
     * matches each name exactly, so a nested class such as Fragment$SavedState is not renamed
     * unless it is listed here.
     */
    static final Map<String, String> MAP = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new SimpleRemapper(MAP);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                // On a ZipInputStream, readAllBytes reads only to the end of the current entry.
                ClassReader reader = new ClassReader(in.readAllBytes());
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Path out = Paths.get(args[1], e.getName());
                // Creates the package folders for the entry's path first; for example,
                // out/a/b/C.class needs out/a/b.
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
