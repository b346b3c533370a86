/*
 * Serves system menus: single-menu lookup by alias, full menu trees per system code, saving,
 * cascading delete, and the current user's menus and routes. Read endpoints share one flow.
 * SysMenuManager fetches a flat list, optional enrichment or filtering follows, and SysMenuConvert
 * maps the result to VOs, which BeanUtil.listToTree nests. Optional query parameters fall back to
 * empty strings or false before they reach the manager.
 */
package com.branovik.uc.runtime.controller.menu;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.menu.manager.SysMenuInterfaceManager;
import com.branovik.uc.core.menu.manager.SysMenuManager;
import com.branovik.uc.core.menu.mapstruct.SysMenuConvert;
import com.branovik.uc.core.menu.model.SysMenu;
import com.branovik.uc.core.menu.model.SysMenuInterface;
import com.branovik.uc.core.menu.vo.SysMenuRouterVO;
import com.branovik.uc.core.menu.vo.SysMenuVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统菜单控制器
 *
 */
@RestController
@RequestMapping("/uc/sysMenus/v1")
@Tag(name = "系统菜单控制器")
public class SysMenuController extends BaseController<SysMenuManager, SysMenu> {
    /**
     * Converts between SysMenu entities, VOs and DTOs; every endpoint below that returns or
     * accepts menus goes through it.
     */
    @Resource
    SysMenuConvert sysMenuConvert;
    /**
     * Used only by getMenuTree, when interfaces are requested, to fetch interface records by
     * system code.
     */
    @Resource
	SysMenuInterfaceManager sysMenuInterfaceManager;

    /**
     * Finds a menu by its alias rather than by id; the manager loads the menu's methods along with
     * it.
     */
    @GetMapping(value = "/sysMenu/detailWithMethod/{alias}")
    @Operation(summary = "根据别名获取菜单详情(包含菜单下的方法)", description = "根据别名获取菜单详情(包含菜单下的方法)")
    @Parameters({@Parameter(name = "alias", description = "业务对象主键", required = true, in = ParameterIn.PATH)})
    public SysMenuVO detail(@PathVariable String alias) throws Exception {
        SysMenu sysMenu = baseService.getByAliasWithMethod(alias);
        // The VO is built from the entity after the methods are loaded, so the conversion sees
        // them.
        return sysMenuConvert.toVO(sysMenu);
    }



    /**
     * Either Optional may be absent: ignoreAlias then becomes an empty string and getInterface
     * becomes false.
     */
    @GetMapping(value = "/sysMenus/menuTree")
    @Operation(summary = "获取菜单树", description = "获取菜单树")
	@Parameters({@Parameter(name = "sysCode", description = "系统编码", required = true, in = ParameterIn.QUERY),
			@Parameter(name = "getInterface", description = "是否获取菜单下的接口", required = true, in = ParameterIn.QUERY),
			@Parameter(name = "ignoreAlias", description = "忽略查询的菜单别名(下级也会一起忽略)", required = true, in = ParameterIn.QUERY)})
	public List<SysMenuVO> getMenuTree(@RequestParam String sysCode, @RequestParam Optional<String> ignoreAlias, @RequestParam Optional<Boolean> getInterface) throws Exception {
        // Fetches the flat list of menus for the system, leaving it to the manager to drop the
        // ignored alias and its descendants.
        List<SysMenu> allByTenant = baseService.getAllByTenant(sysCode,ignoreAlias.orElse(""));

		if(getInterface.orElse(false)){
			// One query fetches all interfaces for the system and groups them by menu id, so each
			// menu then needs only a map lookup. For example, menu ids A, A, B give {A:[i1,i2],
			// B:[i3]}.
			Map<String, List<SysMenuInterface>> interfaceMap = sysMenuInterfaceManager.getBySysCode(sysCode).stream().collect(Collectors.groupingBy(SysMenuInterface::getMenuId));
			// A menu with no interfaces gets null from the map, so its interfaces stay null rather
			// than becoming an empty list.
			allByTenant.forEach(m->m.setInterfaces(interfaceMap.get(m.getId())));
		}
        // Interfaces are attached before conversion so the VOs can carry them; listToTree then
        // nests the flat VO list into parent–child form.
        return BeanUtil.listToTree(sysMenuConvert.toVOs(allByTenant));
    }


    @PostMapping("/sysMenu/save")
    @Operation(summary = "保存菜单", description = "保存菜单")
    public CommonResult<String> saveSysMenu(@RequestBody @Valid SysMenuVO sysMenuVO) throws Exception {
        // The VO is converted to a DTO before saving; the manager's CommonResult reports the
        // outcome.
        return baseService.saveSysMenu(sysMenuConvert.toDTO(sysMenuVO));
    }



    @DeleteMapping("/sysMenu/removeCascade/{id}")
    @Operation(summary = "根据id删除菜单和下级菜单")
	@Parameter(name = "id",description = "菜单id",in = ParameterIn.PATH)
    public CommonResult<String> removeCascade (@PathVariable String id){
        // The manager removes the menu and all of its sub-menus.
        return baseService.removeCascade(id);
    }

    @GetMapping("/sysMenus/currentUserMenu")
    @Operation(summary = "获取菜单树", description = "获取菜单树")
    @Parameters({@Parameter(name = "sysCode", description = "系统编码", required = true, in = ParameterIn.QUERY),
    @Parameter(name = "serverCode", description = "服务编码(非必填)", required = false, in = ParameterIn.QUERY),
    @Parameter(name = "filterAlias", description = "忽略查询的菜单别名(下级也会一起忽略)", required = false, in = ParameterIn.QUERY)})
    public List<SysMenuVO> getCurrentUserMenu(@RequestParam String sysCode,@RequestParam Optional<String> serverCode
            ,@RequestParam Optional<String> filterAlias) throws Exception {

        // A missing serverCode is sent as an empty string.
        List<SysMenu> lists = baseService.getCurrentUserMenu(sysCode,serverCode.orElse(""));
        // Localization runs before filtering and tree building, so the returned names are the
        // translated ones.
        lists = baseService.i18nSysMenu(lists);
        // An absent or empty filterAlias skips filtering entirely.
        if(StrUtil.isNotEmpty(filterAlias.orElse(""))) {
            // Splits on commas without trimming, so "a,b,a" gives {a,b} while "a, b" gives "a" and
            // " b".
            Set<String> filterMenuAliasSet = Arrays.stream(filterAlias.orElse("").split(",")).collect(Collectors.toSet());
            // The manager removes the matching menus from the list; the parameter documentation
            // says their sub-menus are ignored too.
            lists = baseService.filterByMenuAlias(lists, filterMenuAliasSet);
        }
        // Builds the tree the same way getMenuTree does.
        return BeanUtil.listToTree(sysMenuConvert.toVOs(lists));
    }


    @GetMapping("/getCurrentUserAsyncRoutes")
    @Operation(summary = "获取当前用户菜单路由信息", description = "获取当前用户菜单路由信息")
    @Parameters({@Parameter(name = "sysCode", description = "系统编码", required = true, in = ParameterIn.QUERY),
        @Parameter(name = "serverCode", description = "服务编码(非必填)", required = false, in = ParameterIn.QUERY),
        @Parameter(name = "filterAlias", description = "忽略查询的菜单别名(下级也会一起忽略)", required = false, in = ParameterIn.QUERY)})
    public List<SysMenuRouterVO> getCurrentUserAsyncRoutes(@RequestParam String sysCode, @RequestParam Optional<String> serverCode
    ,@RequestParam Optional<String> filterAlias) throws Exception {

        // All filtering and route shaping happen in the manager, and absent optionals are passed
        // as empty strings.
        return baseService.getCurrentUserAsyncRoutes(sysCode,serverCode.orElse(""),filterAlias.orElse(""));
    }


}
