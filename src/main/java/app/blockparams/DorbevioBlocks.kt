/*
 * Aligns a stored DorbevioUserConfig with a catalog entry's block types and turns its blocks into
 * parameter models. A block type with linkedBlocks expands into those linked types.
 * applyCatalogToConfig uses that expansion to give every expected type a block, reusing the user's
 * block whose type string matches or else taking an empty one from BlockMappers. collectBlocks
 * then finds each catalog type's primary block and asks it for its parameter models.
 */
package app.blockparams

import app.automation.rules.BlockType
import app.automation.rules.BlockType.BlockCategory
import app.automation.rules.DorbevioCatalogEntry
import app.blocks.BaseBlock
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

fun <T : BaseBlock> collectBlocks(blocks: List<BlockType>,
                                  category: BlockCategory,
                                  supplier: () -> List<T>): List<BlockParamModel>
        = collectBlocksOfCategory(blocks, category, supplier)

/**
 * For each type of the category, the supplier is called again and findBlockForType picks the first
 * block matching the type's primary block. A type with linked blocks passes itself to
 * getParamModels, while other types pass null. A missing block throws IllegalStateException.
 */
private fun <T : BaseBlock> collectBlocksOfCategory(blocks: List<BlockType>,
                                                    category: BlockCategory,
                                                    supplier: () -> List<T>) =
        blocks.asSequence()
                .filter { it.category == category }
                .toList()
                .let { types ->
                    types.asSequence()
                            .map { findBlockForType(it, supplier()) }
                            .flatMap { (block, secondary) -> block.getParamModels(secondary).asSequence() }
                            .toList()
                }

fun applyCatalogToConfig(catalogEntry: DorbevioCatalogEntry,
                         userConfig: DorbevioUserConfig): DorbevioUserConfig {
    val expandedTypes = catalogEntry.blockTypes
            .map { expandBlockType(it) }
            .flatten()

    // Conditions are stored as null when the catalog expects none.
    return userConfig.copy(
            events = resolveCategoryBlocks(expandedTypes, BlockCategory.EVENT_BLOCK, userConfig.events),
            conditions = resolveCategoryBlocks(expandedTypes, BlockCategory.CONDITION_BLOCK, userConfig.conditions)
                    .takeIf { it.isNotEmpty() },
            actions = resolveCategoryBlocks(expandedTypes, BlockCategory.ACTION_BLOCK, userConfig.actions)
    )
}

// Uses the user's block for each type, or an empty block from the type's first mapper
fun <B : BaseBlock> resolveCategoryBlocks(blocks: List<BlockType>,
                                          category: BlockCategory,
                                          userBlocks: List<B>?): List<B> {
    val definedTypes = blocks
            .filter { it.category == category }
            .map { expandBlockType(it) }
            .flatten()

    // The result follows catalog order, with one block per expected type. When userBlocks is null
    // or has no match, the empty block is used; when the user has duplicate blocks of one type,
    // the first one wins.
    return definedTypes
            .map { defined ->
                val block = userBlocks
                        ?.find { it.type == defined.name }
                        ?: BlockMappers.getBlockMappers(defined).first().createEmptyBlock() as B
                block
            }
}

fun expandBlockType(blockType: BlockType): List<BlockType>
        = blockType.linkedBlocks ?: listOf(blockType)

// Pairs the block of the primary type with the block type itself when it has linked blocks
fun <T : BaseBlock> findBlockForType(blockType: BlockType, blocks: List<T>) =
        blockType.primaryBlock.let { primary ->
            blocks
                    .filter { it.type == primary.name }
                    .firstOrNull()
                    ?.let { it to blockType.linkedBlocks?.let { blockType } }
                    ?: error("Missing block of type $primary")
        }
