package jalnetec;

import a5.h_2;
import a5.j_2;

import d5.v_2;

import java.io.File;

/**
 * Every File is wrapped as its own resource; width, height and options are ignored.
 */
public class FileResourceDecoder implements j_2<File, File> {
    @Override
    public v_2<File> b(File source, int width, int height, h_2 options) {
        return new FileResource(source);
    }

    @Override
    public boolean a(File source, h_2 options) {
        return true; // Always decodable
    }
}
