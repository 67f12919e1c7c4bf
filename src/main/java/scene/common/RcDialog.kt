package scene.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.raltetix.remotecall.rtc.host.R

/**
 * The app's confirm dialog (Compose): a card with a title, a text and a [cancel | confirm] button
 * row. Dismissing the dialog counts as cancel. The callers pass the dismiss action before the
 * confirm action. Written once in Kotlin for the
 * decompiled RcDialog.java / DialogContent / CardContent / ConfirmButton / CancelButton.
 */
object RcDialog {

    @Composable
    fun ConfirmDialog(
        modifier: Modifier = Modifier,
        title: String,
        text: String,
        confirmText: String = stringResource(R.string.ok),
        cancelText: String = stringResource(R.string.cancel),
        onDismiss: () -> Unit = {},
        onConfirm: () -> Unit = {}
    ) {
        Dialog(onDismissRequest = onDismiss) {
            Card(
                modifier = modifier.widthIn(min = 290.dp).heightIn(min = 156.dp),
                shape = MaterialTheme.shapes.medium,
                backgroundColor = Color.White
            ) {
                CardContent(Modifier, title, text, confirmText, cancelText, onDismiss, onConfirm)
            }
        }
    }

    @Composable
    fun show(
        modifier: Modifier = Modifier,
        title: String,
        text: String,
        confirmText: String = stringResource(R.string.ok),
        cancelText: String = stringResource(R.string.cancel),
        onDismiss: () -> Unit = {},
        onConfirm: () -> Unit = {}
    ) = ConfirmDialog(modifier, title, text, confirmText, cancelText, onDismiss, onConfirm)

    @Composable
    private fun CardContent(
        modifier: Modifier,
        title: String,
        text: String,
        confirmText: String,
        cancelText: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        val lineColor = colorResource(R.color.colorLine)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, modifier.padding(horizontal = 20.dp).padding(top = 24.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier.height(8.dp))
            Text(text, modifier.padding(horizontal = 20.dp), fontSize = 14.sp)
            Row(
                modifier.fillMaxWidth().padding(top = 28.dp).height(50.dp)
                    .background(colorResource(R.color.colorMain))
                    .drawBehind { drawLine(lineColor, Offset(0f, 0f), Offset(size.width, 0f), 1.dp.toPx()) },
                horizontalArrangement = Arrangement.Center
            ) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f).drawBehind {
                        drawLine(lineColor, Offset(size.width, 0f), Offset(size.width, size.height), 1.dp.toPx())
                    }
                ) {
                    Text(cancelText, color = Color.Black, fontSize = 16.sp)
                }
                TextButton(onClick = onConfirm, modifier = Modifier.weight(1f)) {
                    Text(confirmText, color = colorResource(R.color.colorBlueMain), fontSize = 16.sp)
                }
            }
        }
    }
}
