package com.caltatro.logistics.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Choices for a new release: goods units for the unit wheel and amount units (currencies) for
 * the two radio buttons, each a label with its value.
 */
public class ReleaseUnitsEntity implements Serializable {

    private List<GoodsUnitsListDTO> goodsUnitsList;//货物单位
    private List<AmountUnitsListDTO> amountUnitsList;//价格单位

    public List<GoodsUnitsListDTO> getGoodsUnitsList() {
        return goodsUnitsList;
    }

    public void setGoodsUnitsList(List<GoodsUnitsListDTO> goodsUnitsList) {
        this.goodsUnitsList = goodsUnitsList;
    }

    public List<AmountUnitsListDTO> getAmountUnitsList() {
        return amountUnitsList;
    }

    public void setAmountUnitsList(List<AmountUnitsListDTO> amountUnitsList) {
        this.amountUnitsList = amountUnitsList;
    }

    /**
     * value is the unitId sent with a release.
     */
    public static class GoodsUnitsListDTO implements Serializable {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same fields as GoodsUnitsListDTO.
     */
    public static class AmountUnitsListDTO extends GoodsUnitsListDTO {
    }
}
