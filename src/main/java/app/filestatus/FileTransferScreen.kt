package app.filestatus

import android.net.Uri
import android.text.format.Formatter
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.adapters.FileOpener
import com.raltetix.remotecall.rtc.host.R
import com.raltetix.remotecall.rtc.host.view_model.FileTransferViewModel
import ftp.FtpBlock
import ftp.FtpFile
import ftp.FtpFile.FtpFileStatus
import scene.common.RcDialog
import unnamed.FileListDrawer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The file transfer screen, written once in Kotlin for the decompiled compiled-Compose Java
 * FileTransferScreenKt.java, FileStatusListKt.java and their lambda classes in this package
 * (FileTransferLambdas, FileTransfer*Lambda, FileStatusList*Lambda(s), Batch*Content, the NoOp* /
 * *Action / *StateFactory / FileKey* helpers).
 */

/**
 * Wires FileTransferViewModel to FileTransferScreen. Without a model, the one of the nearest
 * ViewModelStoreOwner (the fragment) is taken through its default (Hilt) factory.
 */
@Composable
fun FileTransferRoute(
    model: FileTransferViewModel = fileTransferViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val blocks by model.fileList.collectAsState()
    FileTransferScreen(
        blocks = blocks,
        // Maps picked Uris to FtpFile entries through the view model.
        onUrisToFiles = { model.resolveFiles(context.contentResolver, it) },
        onSend = { files -> model.sendFiles(files) },
        // Only files whose status is Complete are opened.
        onFileClick = { file ->
            if (file.status == FtpFileStatus.Complete) {
                FileOpener.instance.openFile(context, null, file.uri, file.name)
            }
        },
        // The block is not used: whatever transfer the model has running is cancelled.
        onCancel = {
            model.cancelFtpRequest()
            Toast.makeText(context, R.string.file_transfer_canceled, Toast.LENGTH_LONG).show()
        },
        onCancelRequest = { model.deleteAndCancelAll() },
        onBack = onBack
    )
}

@Composable
private fun fileTransferViewModel(): FileTransferViewModel {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return remember(owner) { ViewModelProvider(owner).get(FileTransferViewModel::class.java) }
}

/**
 * The transfer screen: an empty prompt or the block list, a pick button, a delete-all
 * confirmation and a drawer for the picked files.
 */
@Composable
fun FileTransferScreen(
    blocks: List<FtpBlock> = emptyList(),
    onUrisToFiles: (List<Uri>) -> List<FtpFile> = { emptyList() },
    onSend: (List<FtpFile>) -> Unit = {},
    onFileClick: (FtpFile) -> Unit = {},
    onCancel: (FtpBlock) -> Unit = {},
    onCancelRequest: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // files holds picked but not yet sent files; busy decides whether the drawer is shown.
    var files by rememberSaveable { mutableStateOf(emptyList<FtpFile>()) }
    var busy by rememberSaveable { mutableStateOf(false) }
    var deleteDialogVisible by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Adds the picked files to the selection, up to 1000 files in total. The same launcher backs
    // the pick button and the drawer's add action.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList: List<Uri> ->
        if (uriList.isNotEmpty()) {
            if (uriList.size + files.size > 1000) {
                Toast.makeText(context, context.getString(R.string.file_transfer_exceed_count), Toast.LENGTH_LONG).show()
            } else {
                files = files + onUrisToFiles(uriList)
                busy = true
            }
        }
    }
    if (deleteDialogVisible) {
        // Cancel (and dismissing) only hides the dialog; confirm cancels the requests, then hides it.
        RcDialog.ConfirmDialog(
            title = stringResource(R.string.file_transfer_confirm_delete),
            text = stringResource(R.string.file_transfer_delete_all_content),
            onDismiss = { deleteDialogVisible = false },
            onConfirm = {
                onCancelRequest()
                deleteDialogVisible = false
            }
        )
    }
    Box {
        Scaffold(
            topBar = { FileTransferTopBar(onBack) },
            backgroundColor = colorResource(R.color.colorMain)
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (blocks.isEmpty()) {
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(R.drawable.sendfile_img),
                        stringResource(R.string.desc_file_send_image),
                        Modifier.size(120.dp)
                    )
                    Text(stringResource(R.string.file_transfer_start), Modifier.padding(top = 20.dp), fontSize = 16.sp)
                    Spacer(Modifier.weight(1f))
                } else {
                    Column(Modifier.padding(horizontal = 22.dp)) {
                        Row {
                            Spacer(Modifier.weight(1f))
                            // Delete-all only opens the confirmation.
                            TextButton(onClick = { deleteDialogVisible = true }) {
                                Text(
                                    stringResource(R.string.file_transfer_delete_all),
                                    color = colorResource(R.color.colorBlueMain),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        Divider(color = colorResource(R.color.divider))
                    }
                    FileStatusList(Modifier.weight(1f).padding(horizontal = 22.dp), blocks, onFileClick, onCancel)
                }
                // Picking more files is only possible while no block is transferring.
                Button(
                    onClick = { launcher.launch("*/*") },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 45.dp)
                        .padding(top = 10.dp, bottom = 20.dp).height(50.dp),
                    enabled = blocks.none { it.isTransferring },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.colorBlueMain),
                        contentColor = Color.White
                    )
                ) {
                    Text(stringResource(R.string.file_transfer_select_file), fontSize = 16.sp)
                }
            }
        }
        // The drawer is visible exactly while busy is true.
        FileListDrawer(
            visible = busy,
            ftpFile = files,
            onAddClick = { launcher.launch("*/*") },
            onCancelClick = {
                busy = false
                files = emptyList()
            },
            onFileTransferClick = {
                busy = false
                onSend(files)
                files = emptyList()
            },
            // Removing a file closes the drawer when the selection becomes empty.
            onFileClick = { file ->
                files = files.filter { it != file }
                if (files.isEmpty()) {
                    busy = false
                }
            }
        )
    }
}

/**
 * Top bar whose navigation icon and action icon both call onExitClicked.
 */
@Composable
fun FileTransferTopBar(onExitClicked: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.file_transfer)) },
        navigationIcon = {
            IconButton(onClick = onExitClicked) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.desc_back_arrow))
            }
        },
        actions = {
            IconButton(onClick = onExitClicked) {
                Icon(Icons.Filled.Clear, stringResource(R.string.desc_clear_button))
            }
        },
        backgroundColor = colorResource(R.color.colorMain),
        elevation = 0.dp
    )
}

/**
 * The file-transfer status list: each batch gets a header, and each of its files a row with a
 * divider below it.
 */
@Composable
fun FileStatusList(
    modifier: Modifier = Modifier,
    batches: List<FtpBlock> = emptyList(),
    onFileSelected: (FtpFile) -> Unit = {},
    onBatchSelected: (FtpBlock) -> Unit = {}
) {
    LazyColumn(modifier) {
        for (batch in batches) {
            item { FtpStatusHeader(batch, onBatchSelected) }
            val batchFiles = batch.files
            items(batchFiles.size) { index ->
                FileStatusRow(batchFiles[index], batch.isSendRequest, onFileSelected)
            }
        }
    }
}

/**
 * One file row: a status icon, the name, the size, and a coloured dot with a message.
 */
@Composable
fun FileStatusRow(
    file: FtpFile,
    isSendRequest: Boolean = false,
    onFileSelected: (FtpFile) -> Unit = {}
) {
    val context = LocalContext.current
    val padding = 8.dp
    Row(Modifier.fillMaxWidth().clickable { onFileSelected(file) }.padding(vertical = padding)) {
        val iconModifier = Modifier.size(52.dp)
        when (file.status) {
            FtpFileStatus.Standby, FtpFileStatus.Transferring -> Box(iconModifier) {
                // The indicator's track, then the progress over it.
                CircularProgressIndicator(1f, iconModifier, color = colorResource(R.color.light_blue))
                CircularProgressIndicator(calculateProgress(file), iconModifier, color = colorResource(R.color.colorBlueMain))
            }
            // The type icon (the thumbnail's placeholder and error image; no image loader here).
            FtpFileStatus.Complete -> Image(
                painterResource(FileThumbnailMapper.INSTANCE.getThumbnailResId(file.name)),
                stringResource(R.string.desc_thumbnail_image),
                iconModifier
            )
            FtpFileStatus.Fail -> Image(
                painterResource(FileThumbnailMapper.INSTANCE.getThumbnailResId(file.name)),
                stringResource(R.string.desc_file_icon),
                iconModifier
            )
        }
        // The dot and the message both use this colour.
        val statusColor = when (file.status) {
            FtpFileStatus.Standby -> Color.Gray
            FtpFileStatus.Fail -> Color.Red
            else -> Color.Black
        }
        // Transferring has no message; for Complete and Fail, isSendRequest picks the wording.
        val messageResId = when (file.status) {
            FtpFileStatus.Standby -> R.string.file_transfer_stanby
            FtpFileStatus.Transferring -> null
            FtpFileStatus.Complete -> if (isSendRequest) R.string.file_send_complete else R.string.file_transfer_open
            FtpFileStatus.Fail -> if (isSendRequest) R.string.file_send_fail else R.string.file_transfer_fail
        }
        val message = messageResId?.let { stringResource(it) } ?: ""
        // While transferring, "progress / total"; every other status shows the total alone.
        val sizeText = if (file.status == FtpFileStatus.Transferring) {
            Formatter.formatFileSize(context, file.progressBytes) + " / " + Formatter.formatFileSize(context, file.size)
        } else {
            Formatter.formatFileSize(context, file.size)
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = padding)) {
            Text(
                file.name,
                color = colorResource(R.color.colorText),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val dotSize = 4.dp
            Row(Modifier.padding(top = dotSize), verticalAlignment = Alignment.CenterVertically) {
                Text(sizeText, color = colorResource(R.color.light_gray), fontSize = 12.sp)
                if (message.isNotEmpty()) {
                    val dotDescription = stringResource(R.string.desc_simple_dot)
                    Box(
                        Modifier.padding(start = padding).size(dotSize).background(statusColor, CircleShape)
                            .semantics { contentDescription = dotDescription }
                    )
                    Text(message, Modifier.padding(start = 2.dp), color = statusColor, fontSize = 12.sp)
                }
            }
        }
    }
    Divider(color = colorResource(R.color.divider))
}

/**
 * A batch header: direction, total size, a cancel button while transferring, and the request
 * time. A cancel goes to onBatchSelected only after the dialog is confirmed.
 */
@Composable
private fun FtpStatusHeader(block: FtpBlock, onBatchSelected: (FtpBlock) -> Unit = {}) {
    var cancelDialogVisible by remember { mutableStateOf(false) }
    if (cancelDialogVisible) {
        // Cancel (and dismissing) only hides the dialog; confirm cancels the batch.
        RcDialog.show(
            title = stringResource(R.string.file_transfer_confirm_cacel),
            text = stringResource(R.string.file_transfer_confirm_cancel_content),
            onDismiss = { cancelDialogVisible = false },
            onConfirm = {
                onBatchSelected(block)
                cancelDialogVisible = false
            }
        )
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(if (block.isSendRequest) R.string.file_transfer_send else R.string.file_transfer_download),
            color = colorResource(R.color.colorText),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // The total is the sum of the file sizes.
        Text(
            Formatter.formatFileSize(LocalContext.current, block.files.sumOf { it.size }),
            Modifier.padding(start = 10.dp),
            color = colorResource(R.color.light_gray),
            fontSize = 11.sp
        )
        Spacer(Modifier.weight(1f))
        if (block.isTransferring) {
            TextButton(onClick = { cancelDialogVisible = true }) {
                Text(
                    stringResource(R.string.file_transfer_cancel_all),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    // The date as yyyy.MM.dd, then the hour and minute for file_transfer_time (%2$s, %3$s).
    val requestTime = Date(block.requestTime)
    Text(
        String.format(
            "%s / " + stringResource(R.string.file_transfer_time),
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(requestTime),
            SimpleDateFormat("HH", Locale.getDefault()).format(requestTime),
            SimpleDateFormat("mm", Locale.getDefault()).format(requestTime)
        )
    )
}

// Fraction of the file transferred; an empty file reports 1.
fun calculateProgress(file: FtpFile): Float =
    if (file.size != 0L) (file.progressBytes.toDouble() / file.size * 100).toFloat() / 100.0f else 1.0f
