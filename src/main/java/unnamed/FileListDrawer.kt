package unnamed

import android.text.format.Formatter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filestatus.FileThumbnailMapper
import com.raltetix.remotecall.rtc.host.R
import ftp.FtpFile

/**
 * The picked-files drawer: a bottom sheet over a scrim, shown only while visible is true. Written
 * once in Kotlin for the decompiled FileListDrawerKt.java, FileListDrawerComposables.java and the
 * *Lambda.java files of this package (the material3 ModalBottomSheet becomes a plain Box-based
 * sheet; its state refused every change, so it only went away through its callbacks).
 *
 * Header: cancel (onCancelClick), title, add icon (onAddClick); a count line and one row per file
 * with a delete icon (onFileClick); a full-width "file transfer" button (onFileTransferClick).
 * Tapping the scrim runs onCancelClick, as the sheet's dismiss request did.
 */
@Composable
fun FileListDrawer(
    visible: Boolean = false,
    ftpFile: List<FtpFile>,
    onAddClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onFileTransferClick: () -> Unit = {},
    onFileClick: (FtpFile) -> Unit = {}
) {
    // When visible is false nothing is emitted.
    if (!visible) return
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier.fillMaxSize()
                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.32f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCancelClick
                )
        )
        Surface(
            // The empty pointerInput keeps taps on the sheet from reaching the scrim below it.
            modifier = Modifier.align(Alignment.BottomCenter).heightIn(max = 600.dp).fillMaxSize().pointerInput(Unit) {},
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
        ) {
            FileListContent(ftpFile, onAddClick, onCancelClick, onFileTransferClick, onFileClick)
        }
    }
}

@Composable
private fun FileListContent(
    ftpFiles: List<FtpFile>,
    onAddClick: () -> Unit,
    onCancelClick: () -> Unit,
    onFileTransferClick: () -> Unit,
    onFileClick: (FtpFile) -> Unit
) {
    val blueMain = colorResource(R.color.colorBlueMain)
    Column {
        Row(
            Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onCancelClick) {
                Text(stringResource(R.string.cancel), color = blueMain, fontSize = 16.sp)
            }
            // Equal spacers on both sides keep the title midway between the two buttons.
            Spacer(Modifier.weight(1f))
            Text(stringResource(R.string.file_transfer_selected_file), color = Color.Black, fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onAddClick) {
                Icon(Icons.Filled.Add, stringResource(R.string.desc_add_button), Modifier.size(24.dp), tint = blueMain)
            }
        }
        Divider(color = colorResource(R.color.divider))
        // The list fills the space between the divider and the button, and scrolls.
        LazyColumn(Modifier.weight(1f)) {
            // The count header is always emitted, even for an empty list.
            item {
                Text(
                    String.format(stringResource(R.string.file_transfer_selected_file_count), ftpFiles.size),
                    Modifier.padding(start = 20.dp, top = 10.dp),
                    fontSize = 10.sp
                )
            }
            items(ftpFiles.size) { index ->
                FileItem(ftpFiles[index], onFileClick)
            }
        }
        Button(
            onClick = onFileTransferClick,
            modifier = Modifier.fillMaxWidth().height(60.dp),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = blueMain, contentColor = Color.White)
        ) {
            Text(stringResource(R.string.file_transfer), fontSize = 20.sp)
        }
    }
}

/**
 * One file row: the type icon, the name and size stacked, a delete icon button that reports this
 * file, and a divider underneath.
 */
@Composable
private fun FileItem(ftpFile: FtpFile, onFileClick: (FtpFile) -> Unit) {
    val horizontalPadding = 20.dp
    Row(Modifier.padding(start = horizontalPadding, top = 9.dp, end = horizontalPadding)) {
        // The type icon (the thumbnail's placeholder and error image; no image loader here).
        Image(
            painterResource(FileThumbnailMapper.INSTANCE.getThumbnailResId(ftpFile.name)),
            stringResource(R.string.desc_thumbnail_image),
            Modifier.size(52.dp)
        )
        Column(Modifier.weight(1f).padding(start = 8.dp)) {
            Text(ftpFile.name, color = Color.DarkGray, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Text(
                Formatter.formatFileSize(LocalContext.current, ftpFile.size),
                Modifier.padding(top = 4.dp),
                color = Color.Gray,
                fontSize = 12.sp
            )
        }
        IconButton(onClick = { onFileClick(ftpFile) }) {
            Icon(
                painterResource(R.drawable.btn_delete),
                stringResource(R.string.desc_delete_button),
                Modifier.size(30.dp),
                tint = Color.Unspecified
            )
        }
    }
    Divider(Modifier.padding(horizontal = horizontalPadding).padding(top = 8.dp))
}
