package cn.sydetia.tinymobfarm.common.multiblock;

/**
 * Implemented by multiblock masters. {@link #isDisassembling()} returns
 * {@code true} while the master is removing its proxy blocks, so callers can
 * avoid calling back into the master during that time.
 */
public interface IMultiblockMaster {
    /**
     * Expected to go back to false once proxy removal has finished.
     */
    boolean isDisassembling();
}
