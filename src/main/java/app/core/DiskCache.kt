package app.core

import coil3.disk.DiskCache.Builder
import coil3.disk.directory
import okio.FileSystem

/** The image loader's disk cache in directory, up to maxSize bytes: Coil's. */
class DiskCache(maxSize: Long, fileSystem: FileSystem, directory: FilePath) :
    coil3.disk.DiskCache by Builder().directory(directory.toFile()).fileSystem(fileSystem).maxSizeBytes(maxSize).build()
