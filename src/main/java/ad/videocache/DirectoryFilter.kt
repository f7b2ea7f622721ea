/*
 * FileFilter that accepts only directories when listing a folder.
 */
package ad.videocache

import java.io.File
import java.io.FileFilter

object DirectoryFilter : FileFilter {

    override fun accept(pathname: File): Boolean {
        return pathname.isDirectory()
    }
}
