/*
 * Lets callers read a message's metadata without knowing its concrete message type.
 */
package chat.message;

import app.adapters.MetadataLoader;

public interface HasMetadata
{
    MetadataLoader.Metadata getMetadata();
}
