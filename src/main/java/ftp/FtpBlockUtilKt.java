/*
 * Helpers that return an updated copy of a list of file blocks. Each one walks the blocks in order
 * and adds any block that is not transferring as the same instance. For a transferring block it
 * builds a new file list in which matching files are replaced by altered copies. The input lists
 * and their objects are never modified, and each result is a new ArrayList of the same length.
 * Four helpers match files by exact name, so every file with that name in every transferring block
 * is changed, while failIncomplete closes out all transferring blocks at once.
 */
package ftp;

import android.net.Uri;

import ftp.FtpFile.FtpFileStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FtpBlockUtilKt {
   // Files of transferring blocks that did not complete become failed, and those blocks stop transferring
   public static final List<FtpBlock> failIncomplete(List<FtpBlock> $this$failIncomplete) {
      Intrinsics.checkNotNullParameter($this$failIncomplete, "<this>");
      // collectionSizeOrDefault presizes the result to the input's size, or to 10 for an Iterable
      // that is not a Collection.
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$failIncomplete, 10));

      FtpBlock mappedBlock;
      for(Iterator blockIterator = $this$failIncomplete.iterator(); blockIterator.hasNext(); destination.add(mappedBlock)) {
         FtpBlock block = (FtpBlock)blockIterator.next();
         // Blocks that are not transferring are added unchanged, so repeated calls only touch
         // active blocks.
         if (block.isTransferring()) {
            Iterable files = block.getFiles();
            Collection fileDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));

            FtpFile mappedFile;
            for(Iterator fileIterator = files.iterator(); fileIterator.hasNext(); fileDestination.add(mappedFile)) {
               FtpFile f = (FtpFile)fileIterator.next();
               mappedFile = f;
               // Complete files keep their status; Standby and Transferring ones become Fail.
               if (f.getStatus() != FtpFile.FtpFileStatus.Complete) {
                  // Mask 111 sets every bit except 16, so only the status is replaced and all
                  // other fields, including progress, are kept.
                  mappedFile = FtpFile.copy$default(f, (String)null, 0L, (Uri)null, (String)null, FtpFile.FtpFileStatus.Fail, 0L, 0L, 111, (Object)null);
               }
            }

            // Mask 6 keeps the direction flag and request time, takes the new list, and uses the
            // passed false for isTransferring, so the block leaves the transferring set and later
            // name-based helpers skip it.
            mappedBlock = FtpBlock.copy$default(block, (List)fileDestination, false, 0L, false, 6, (Object)null);
         } else {
            mappedBlock = block;
         }
      }

      return (List)destination;
   }

   /**
    * Sets the status of each file named name inside transferring blocks; other files and blocks
    * are returned as they were.
    */
   public static final List<FtpBlock> setStatusByName(List<FtpBlock> $this$setStatusByName, String name, FtpFileStatus status) {
      Intrinsics.checkNotNullParameter($this$setStatusByName, "<this>");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(status, "status");
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$setStatusByName, 10));

      FtpBlock mappedBlock;
      for(Iterator blockIterator = $this$setStatusByName.iterator(); blockIterator.hasNext(); destination.add(mappedBlock)) {
         FtpBlock block = (FtpBlock)blockIterator.next();
         if (block.isTransferring()) {
            Iterable files = block.getFiles();
            Collection fileDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));

            FtpFile mappedFile;
            for(Iterator fileIterator = files.iterator(); fileIterator.hasNext(); fileDestination.add(mappedFile)) {
               FtpFile f = (FtpFile)fileIterator.next();
               mappedFile = f;
               if (Intrinsics.areEqual(f.getName(), name)) {
                  mappedFile = FtpFile.copy$default(f, (String)null, 0L, (Uri)null, (String)null, status, 0L, 0L, 111, (Object)null);
               }
            }

            // Mask 14 keeps the flag, the time and the transferring state, replacing only the
            // files.
            mappedBlock = FtpBlock.copy$default(block, (List)fileDestination, false, 0L, false, 14, (Object)null);
         } else {
            mappedBlock = block;
         }
      }

      return (List)destination;
   }

   /**
    * Renames each file named originName inside transferring blocks; if no file matches, the
    * contents stay equal, though transferring blocks and their lists are still new objects.
    */
   public static final List<FtpBlock> renameFile(List<FtpBlock> $this$renameFile, String originName, String renamed) {
      Intrinsics.checkNotNullParameter($this$renameFile, "<this>");
      Intrinsics.checkNotNullParameter(originName, "originName");
      Intrinsics.checkNotNullParameter(renamed, "renamed");
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$renameFile, 10));

      FtpBlock mappedBlock;
      for(Iterator blockIterator = $this$renameFile.iterator(); blockIterator.hasNext(); destination.add(mappedBlock)) {
         FtpBlock block = (FtpBlock)blockIterator.next();
         if (block.isTransferring()) {
            Iterable files = block.getFiles();
            Collection fileDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));

            FtpFile mappedFile;
            for(Iterator fileIterator = files.iterator(); fileIterator.hasNext(); fileDestination.add(mappedFile)) {
               FtpFile f = (FtpFile)fileIterator.next();
               mappedFile = f;
               if (Intrinsics.areEqual(f.getName(), originName)) {
                  // Mask 126 leaves bit 1 clear, so only the name changes; status and progress
                  // carry over.
                  mappedFile = FtpFile.copy$default(f, renamed, 0L, (Uri)null, (String)null, (FtpFileStatus)null, 0L, 0L, 126, (Object)null);
               }
            }

            mappedBlock = FtpBlock.copy$default(block, (List)fileDestination, false, 0L, false, 14, (Object)null);
         } else {
            mappedBlock = block;
         }
      }

      return (List)destination;
   }

   /**
    * Gives each matching file in a transferring block the new uri.
    */
   public static final List<FtpBlock> setFileUri(List<FtpBlock> $this$setFileUri, String fileName, Uri uri) {
      Intrinsics.checkNotNullParameter($this$setFileUri, "<this>");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(uri, "uri");
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$setFileUri, 10));

      FtpBlock mappedBlock;
      for(Iterator blockIterator = $this$setFileUri.iterator(); blockIterator.hasNext(); destination.add(mappedBlock)) {
         FtpBlock block = (FtpBlock)blockIterator.next();
         if (block.isTransferring()) {
            Iterable files = block.getFiles();
            Collection fileDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));

            FtpFile mappedFile;
            for(Iterator fileIterator = files.iterator(); fileIterator.hasNext(); fileDestination.add(mappedFile)) {
               FtpFile f = (FtpFile)fileIterator.next();
               mappedFile = f;
               if (Intrinsics.areEqual(f.getName(), fileName)) {
                  // Mask 123 leaves bit 4 clear, so the uri argument replaces the file's own and
                  // every other field is kept.
                  mappedFile = FtpFile.copy$default(f, (String)null, 0L, uri, (String)null, (FtpFileStatus)null, 0L, 0L, 123, (Object)null);
               }
            }

            mappedBlock = FtpBlock.copy$default(block, (List)fileDestination, false, 0L, false, 14, (Object)null);
         } else {
            mappedBlock = block;
         }
      }

      return (List)destination;
   }

   /**
    * Reports progress for the named file in every transferring block; FtpFileUtilKt.updateProgress
    * also moves its status to Transferring or Complete.
    */
   public static final List<FtpBlock> updateProgressByName(List<FtpBlock> $this$updateProgressByName, String name, long progressBytes) {
      Intrinsics.checkNotNullParameter($this$updateProgressByName, "<this>");
      Intrinsics.checkNotNullParameter(name, "name");
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$updateProgressByName, 10));

      FtpBlock mappedBlock;
      for(Iterator blockIterator = $this$updateProgressByName.iterator(); blockIterator.hasNext(); destination.add(mappedBlock)) {
         FtpBlock block = (FtpBlock)blockIterator.next();
         if (block.isTransferring()) {
            Iterable files = block.getFiles();
            Collection fileDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
            Iterator fileIterator = files.iterator();

            while(fileIterator.hasNext()) {
               FtpFile file = (FtpFile)fileIterator.next();
               // Files with other names come back as the same instance, so only the named file is
               // copied.
               FtpFile updated = FtpFileUtilKt.updateProgress(file, name, progressBytes);
               fileDestination.add(updated);
            }

            // Same mask 14 as the other name-based helpers, so the block stays transferring even
            // after its last file completes.
            mappedBlock = FtpBlock.copy$default(block, (List)fileDestination, false, 0L, false, 14, (Object)null);
         } else {
            mappedBlock = block;
         }
      }

      return (List)destination;
   }
}
