/*
 * Declares generic conversions between a presentation-layer DTO and a business-layer DTO, in both
 * directions, plus a list form for mapping many business DTOs at once.
 */
package com.bravaren.cpspringdatacrud.mapper;

import java.util.List;

import org.mapstruct.Mapping;

public interface PresentationLayerMapper<PresentationLayerDTO, BusinessLayerDTO> {

    /**
     * The business DTO's id is never filled from presentation input, so a client cannot choose the
     * id through this mapping.
     */
    @Mapping(target = "id", ignore = true)
    BusinessLayerDTO presentationLayerDTOToBusinessLayerDTO(PresentationLayerDTO presentationLayerDTO);

    PresentationLayerDTO businessLayerDTOToPresentationLayerDTO(BusinessLayerDTO businessLayerDTO);

    List<PresentationLayerDTO> businessLayerDTOListToPresentationLayerDTOList(List<BusinessLayerDTO> businessLayerDTOList);
}
