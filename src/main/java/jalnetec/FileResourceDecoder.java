package jalnetec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Every File is wrapped as its own resource; width, height and options are ignored.
 */
public class FileResourceDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> b(File source, int width, int height, Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean a(File source, Options options) {
        return true; // Always decodable
    }
}
